/*
 * Digests the demo weather XML from the test resources and checks the resulting value objects
 * field by field: the location, the current conditions with their nested barometer, wind and
 * ultraviolet parts, and the second of two forecast days down to its night part.
 */
package com.aldetor.weather.service;

import com.aldetor.weather.vo.CurrentConditionsVO;
import com.aldetor.weather.vo.DayVO;
import com.aldetor.weather.vo.PartVO;
import com.aldetor.weather.vo.WeatherVO;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ResponseDigesterTest {

    @Test
    public void digestsTheDemoDocument() throws Exception {
        // The document is read from the classpath, so it must sit under stubs in the test
        // resources.
        WeatherVO weather = ResponseDigester.digest(getClass().getResourceAsStream("/stubs/demo_weather.xml"));
        assertEquals("75093", weather.getLocation().getLocationId());
        assertEquals(33.03f, weather.getLocation().getLatitude(), 0);

        // Short tags (t, d) reach the object of their own path.
        CurrentConditionsVO cc = weather.getCurrentConditions();
        assertEquals("Partly Cloudy", cc.getDescription());
        assertEquals(1130355900000L, cc.getLastUpdate().getTime());
        assertEquals(30.12f, cc.getBarometer().getPressure(), 0);
        assertEquals("falling", cc.getBarometer().getDescription());
        assertEquals(Integer.valueOf(180), cc.getWind().getDirection());
        assertEquals("S", cc.getWind().getDescription());
        assertEquals(Integer.valueOf(4), cc.getUv().getIndex());
        assertEquals("Moderate", cc.getUv().getDescription());

        assertEquals(2, weather.getDays().size());
        // Days and parts come back as untyped lists, hence the casts; index 1 is the second day,
        // whose id is 1.
        DayVO day = (DayVO) weather.getDays().get(1);
        assertEquals(Integer.valueOf(1), day.getDayId());
        assertEquals("Thursday", day.getWeekDay());
        assertEquals("Oct 27", day.getDayText());
        assertEquals(Integer.valueOf(60), day.getLow());
        // Parts keep document order: the day part d comes first, then the night part n.
        PartVO night = (PartVO) day.getParts().get(1);
        assertEquals("d", ((PartVO) day.getParts().get(0)).getPartId());
        assertEquals("n", night.getPartId());
        assertEquals("Scattered T-Storms", night.getDescription());
        assertEquals(Integer.valueOf(40), night.getPrecipitation());
        assertEquals(Integer.valueOf(320), night.getWind().getDirection());
    }
}
