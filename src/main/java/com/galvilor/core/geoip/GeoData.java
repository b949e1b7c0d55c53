/*
 * Immutable geolocation record for the client: continent, country, ISP, ASN, coordinates and a
 * mobile flag. It can copy the country and ASN into request parameters.
 */
package com.galvilor.core.geoip;

import unnamed.ParamsMap;

public class GeoData {

    public final String continentCode;
    public final String countryCode;
    public final String isp;
    public final String asn;
    public final float latitude;
    public final float longitude;
    public final boolean mobile;

    public GeoData(String continentCode, String countryCode, String isp, String asn, float latitude, float longitude, boolean mobile) {
        this.continentCode = continentCode;
        this.countryCode = countryCode;
        this.isp = isp;
        this.asn = asn;
        this.latitude = latitude;
        this.longitude = longitude;
        this.mobile = mobile;
    }

    /**
     * Writes only non-null values, under the keys "country" and "asn". Continent, ISP, coordinates
     * and the mobile flag are never added. With both fields null the map is left untouched.
     */
    public void a(ParamsMap paramsMap) {
        if (countryCode != null) {
            paramsMap.put("country", countryCode);
        }
        if (asn != null) {
            paramsMap.put("asn", asn);
        }
    }

    @Override
    public String toString() {
        return "GeoData{" +
                "continentCode='" + continentCode + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", isp='" + isp + '\'' +
                ", asn='" + asn + '\'' +
                ", lat=" + latitude +
                ", lon=" + longitude +
                ", mobile=" + mobile +
                '}';
    }
}
