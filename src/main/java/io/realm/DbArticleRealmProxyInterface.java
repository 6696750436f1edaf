/*
 * Declares a realmGet$/realmSet$ pair for each of twelve article fields, giving Realm one accessor
 * contract per field.
 */
package io.realm;

import java.util.Date;

/**
 * Numeric fields use boxed types (Integer, Long), and the rest are String or Date references, so
 * any field can be read or written as null.
 */
public interface DbArticleRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$picture();
    public void realmSet$picture(String value);
    public String realmGet$videoLink();
    public void realmSet$videoLink(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public Integer realmGet$rating();
    public void realmSet$rating(Integer value);
    public Integer realmGet$interest();
    public void realmSet$interest(Integer value);
    public Integer realmGet$dbType();
    public void realmSet$dbType(Integer value);
    public Integer realmGet$artType();
    public void realmSet$artType(Integer value);
    public Integer realmGet$idCategory();
    public void realmSet$idCategory(Integer value);
    /**
     * addedTime is the only Long field; all other numeric fields are Integer.
     */
    public Long realmGet$addedTime();
    public void realmSet$addedTime(Long value);
}
