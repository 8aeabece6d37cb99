/*
 * Stand-in for chihane.jdaddressselector's County (not served): one region of the picker.
 */
package chihane.jdaddressselector.model;

public class County {
    public int id;
    public int city_id;
    public String name;
}
