/*
 * Stand-in for chihane.jdaddressselector's OnAddressSelectedListener (not served): told the chosen
 * regions once the picker reaches a level with nothing below it (null for the levels not reached).
 */
package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
}
