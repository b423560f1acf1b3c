package com.aldetor.weather.demo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ConnectException;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class WeatherServiceTest {

    @BeforeClass
    public static void start() throws Exception {
        stubs.StandIns.start();
    }

    @Test
    public void printsTheBannerAndTheParsedDemoDocument() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output goes to a UTF-8 buffer and is restored in finally, so a failing main cannot leave
        // later tests printing into it.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            WeatherService.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String text = printed.toString("UTF-8");
        assertTrue(text.contains("You are using a DEMO VERSION of Java Weather API"));
        assertTrue(text.contains("locationName = Plano, TX (75093)"));
        assertTrue(text.contains("UltravioletVO {\njava.lang.Integer index = 4\njava.lang.String description = Moderate\n}"));
        assertTrue(text.contains("description = Scattered T-Storms"));
    }

    @Test(expected = ConnectException.class)
    public void failsToConnectWhereNothingListens() throws Exception {
        String url = System.getProperty("weather.demo.url");
        System.setProperty("weather.demo.url", "http://localhost:1/weather/demo_weather.xml");
        try {
            WeatherService.lookupWeather("75093", 2, "m", null, null);
        } finally {
            System.setProperty("weather.demo.url", url);
        }
    }
}
