/*
 * Response holder with two public City lists, hot cities and areas, read and written directly.
 */
package cn.taltelor.haoyi.newnative.bean;

import java.util.List;

public class CityResponse {
    public List<City> hotCities;
    public List<City> areas;
}
