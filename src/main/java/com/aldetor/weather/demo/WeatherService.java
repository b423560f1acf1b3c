package com.aldetor.weather.demo;

import com.aldetor.weather.service.ResponseDigester;
import com.aldetor.weather.vo.WeatherVO;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A demo class on how to access Java Weather API
 **/
public class WeatherService {

	private static Log log  = LogFactory.getLog(WeatherService.class);
	
	/**
	 * zip, resultCount, units, partner and license are not used. The URL is the system property
	 * weather.demo.url (default the vendor's), so every call parses the same demo document. The
	 * banner goes to stdout on every call.
	 */
	public static WeatherVO lookupWeather(String zip, int resultCount, String units, String partner, String license) throws Exception {
		
		printCopyRight();
		
		StringBuffer url = new StringBuffer();
		url.append(System.getProperty("weather.demo.url", "http://www.vendor.example/weather/demo_weather.xml"));
		
		log.debug("connecting using [" + url.toString() + "]");
		
		HttpURLConnection connection = (HttpURLConnection)(new URL(url.toString()).openConnection());
		// Opening the stream makes the connection, so an unreachable host throws here, before any
		// parsing.
		InputStream is   = connection.getInputStream();
		
		
		WeatherVO weather;
		try {
			weather = ResponseDigester.digest(is);
		} finally {
			is.close();
			connection.disconnect();
		}
		
		log.debug("disconnecting...");
	
		return weather;
	}	

	private static void printCopyRight() {
		
		System.out.println("\n\n. . . s t a r t i n g   o d e s s a . . .\n\n");
		
		System.out.println("Copyright 2003 - Example Vendor, Inc http://www.vendor.example - all rights reserved\n\n");
		
		System.out.println("*****************************************************************************");
		System.out.println("* You are using a DEMO VERSION of Java Weather API. This version will       *");
		System.out.println("* allow you to fully test the api before purchasing. You will notice that   *");
		System.out.println("* results are returned the same for all request. To obtain a fully          *");
		System.out.println("* functional version of Java Weather API, please visit www.vendor.example   *");
		System.out.println("*****************************************************************************\n\n\n");
		
	}
	
	
	public static void main(String[] args) throws Exception {
		
		// Zip 75093, two results, units "m", and no partner or license.
		WeatherVO weather = lookupWeather("75093", 2, "m", null, null);

		System.out.println(weather);
	}
}
