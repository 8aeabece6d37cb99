/*
 * Stand-in for chihane.jdaddressselector's Province (not served): one region of the picker.
 */
package chihane.jdaddressselector.model;

public class Province {
    public int id;
    public String name;
}
