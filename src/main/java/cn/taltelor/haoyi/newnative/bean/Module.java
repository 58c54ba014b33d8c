/*
 * Pairs a name with an int named iconResources, both set in the constructor and changeable through
 * setters; the int is stored exactly as given.
 */
package cn.taltelor.haoyi.newnative.bean;

public class Module {
    private String name;
    private int iconResources;

    public Module(String name, int iconResources) {
        this.name = name;
        this.iconResources = iconResources;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconResources() {
        return iconResources;
    }

    public void setIconResources(int iconResources) {
        this.iconResources = iconResources;
    }
}
