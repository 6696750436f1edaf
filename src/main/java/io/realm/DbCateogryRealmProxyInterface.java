/*
 * Declares realmGet$/realmSet$ pairs for four category fields: an Integer id and three Strings,
 * name, description and picture.
 */
package io.realm;

public interface DbCateogryRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$picture();
    public void realmSet$picture(String value);
}
