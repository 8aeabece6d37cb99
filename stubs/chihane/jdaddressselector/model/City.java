/*
 * Stand-in for chihane.jdaddressselector's City (not served): one region of the picker.
 */
package chihane.jdaddressselector.model;

public class City {
    public int id;
    public int province_id;
    public String name;
}
