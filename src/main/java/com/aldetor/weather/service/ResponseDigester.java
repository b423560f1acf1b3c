/*
 * Turns the weather response XML into a WeatherVO tree using Apache Commons Digester, with rules
 * keyed by element path. addObjectCreate pushes a new value object when its element opens and pops
 * it when the element closes. addCallMethod passes an element's body text to a setter on the
 * object at the top of the stack, and addSetNext hands a finished child to its parent. The XML
 * nesting therefore decides the object nesting: location; current conditions with barometer, wind
 * and uv; and forecast days with their parts and part winds.
 */
package com.aldetor.weather.service;

import com.aldetor.weather.vo.BarometerVO;
import com.aldetor.weather.vo.CurrentConditionsVO;
import com.aldetor.weather.vo.DayVO;
import com.aldetor.weather.vo.LocationVO;
import com.aldetor.weather.vo.PartVO;
import com.aldetor.weather.vo.UltravioletVO;
import com.aldetor.weather.vo.WeatherVO;
import com.aldetor.weather.vo.WindVO;

import java.io.InputStream;

import org.apache.commons.digester.Digester;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Digester for processing the result xml into java object
 */
public class ResponseDigester {

	/**
	 * Parameter type lists for addCallMethod: the element text is converted to this type before
	 * the setter runs, so a body of 32.9 reaches setLatitude as a Float.
	 */
	private static final String[] floatParam = {"java.lang.Float"};

	private static final String[] timeParam = {"java.lang.Float"};

	private static final String[] intParam = {"java.lang.Integer"};

	private static Log log  = LogFactory.getLog(ResponseDigester.class);

	/**
	 * Registers every rule first, then parses the whole stream once and closes it before
	 * returning.
	 */
	public static WeatherVO digest(InputStream buffer) throws Exception {

		log.debug("initializing and starting digesting...");

		WeatherVO weather = null;

		Digester digester = new Digester();
		// The response is not validated against a DTD.
		digester.setValidating(false);
		// do not resolve external entities from the response
		digester.setFeature("http://xml.org/sax/features/external-general-entities", false);
		digester.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		// create the main weather object
		digester.addObjectCreate("weather",WeatherVO.class);

		// ******      location  ****** //
		digester.addObjectCreate("weather/loc",LocationVO.class);
		// Copies the loc element's id attribute to the locationId property, so <loc id="X"> leads
		// to setLocationId("X").
		digester.addSetProperties("weather/loc", "id", "locationId");
		digester.addCallMethod("weather/loc/dnam","setLocationName", 0);
		digester.addCallMethod("weather/loc/lat","setLatitude", 0, floatParam);
		digester.addCallMethod("weather/loc/lon","setLongitude", 0, floatParam);
		digester.addCallMethod("weather/loc/sunr","setSunriseTime", 0);
		digester.addCallMethod("weather/loc/suns","setSunsetTime", 0);
		digester.addCallMethod("weather/loc/zone","setZone", 0, intParam);
		// This is registered after addObjectCreate on the same path, and Digester runs end rules
		// in reverse order, so setLocation is called on the WeatherVO while the LocationVO is
		// still on top of the stack.
		digester.addSetNext("weather/loc","setLocation");

		// ******      current conditions    ****** //
		digester.addObjectCreate("weather/cc",CurrentConditionsVO.class);
		digester.addCallMethod("weather/cc/lsup","setLastUpdated", 0);
		digester.addCallMethod("weather/cc/obst","setObservationStation", 0);
		digester.addCallMethod("weather/cc/tmp","setTemperature", 0, intParam);
		digester.addCallMethod("weather/cc/flik","setFeelsLikeTemperature", 0, intParam);
		digester.addCallMethod("weather/cc/t","setDescription", 0);
		digester.addCallMethod("weather/cc/icon","setIcon", 0);
		digester.addCallMethod("weather/cc/dewp","setDewPoint", 0, intParam);
		digester.addCallMethod("weather/cc/hmid","setHumidity", 0, intParam);
		digester.addCallMethod("weather/cc/vis","setVisibility", 0);

		// ******      current conditions - barometer    ****** //
		digester.addObjectCreate("weather/cc/bar",BarometerVO.class);
		digester.addCallMethod("weather/cc/bar/r","setPressure", 0, floatParam);
		digester.addCallMethod("weather/cc/bar/d","setDescription", 0);
		digester.addSetNext("weather/cc/bar","setBarometer");

		// ******      current conditions - wind    ****** //
		digester.addObjectCreate("weather/cc/wind",WindVO.class);
		// A WindVO is created under cc and again under each day part, and the enclosing element
		// alone decides which object's setWind receives it.
		digester.addCallMethod("weather/cc/wind/s","setSpeed", 0, intParam);
		digester.addCallMethod("weather/cc/wind/gust","setGust", 0, intParam);
		digester.addCallMethod("weather/cc/wind/d","setDirection", 0, intParam);
		digester.addCallMethod("weather/cc/wind/t","setDescription", 0);
		digester.addSetNext("weather/cc/wind","setWind");

		// ******      current conditions - uv    ****** //
		digester.addObjectCreate("weather/cc/uv",UltravioletVO.class);
		digester.addCallMethod("weather/cc/uv/i","setIndex", 0, intParam);
		digester.addCallMethod("weather/cc/uv/t","setDescription", 0);
		digester.addSetNext("weather/cc/uv","setUv");
		// This fires only when cc closes, so barometer, wind and uv are already attached before
		// the CurrentConditionsVO goes to setCurrentConditions.
		digester.addSetNext("weather/cc","setCurrentConditions");

		// ******      day    ****** //
		digester.addObjectCreate("weather/dayf/day",DayVO.class);
		// The day element's attributes d, t and dt go to dayId, weekDay and dayText.
		digester.addSetProperties("weather/dayf/day", "d", "dayId");
		digester.addSetProperties("weather/dayf/day", "t", "weekDay");
		digester.addSetProperties("weather/dayf/day", "dt", "dayText");
		digester.addCallMethod("weather/dayf/day/hi","setHigh", 0, intParam);
		digester.addCallMethod("weather/dayf/day/low","setLow", 0, intParam);
		digester.addCallMethod("weather/dayf/day/sunr","setSunriseTime", 0);
		digester.addCallMethod("weather/dayf/day/suns","setSunsetTime", 0);

		// ******      part    ****** //
		digester.addObjectCreate("weather/dayf/day/part",PartVO.class);
		digester.addSetProperties("weather/dayf/day/part", "p", "partId");
		digester.addCallMethod("weather/dayf/day/part/icon","setIcon", 0);
		digester.addCallMethod("weather/dayf/day/part/t","setDescription", 0);
		digester.addCallMethod("weather/dayf/day/part/ppcp","setPrecipitation", 0, intParam);
		digester.addCallMethod("weather/dayf/day/part/hmid","setHumidity", 0, intParam);

		// ******      part - wind    ****** //
		digester.addObjectCreate("weather/dayf/day/part/wind",WindVO.class);
		digester.addCallMethod("weather/dayf/day/part/wind/s","setSpeed", 0, intParam);
		digester.addCallMethod("weather/dayf/day/part/wind/gust","setGust", 0, intParam);
		digester.addCallMethod("weather/dayf/day/part/wind/d","setDirection", 0, intParam);
		digester.addCallMethod("weather/dayf/day/part/wind/t","setDescription", 0);
		digester.addSetNext("weather/dayf/day/part/wind","setWind");
		// Each part is appended to its enclosing day through addPart, and the rule below appends
		// each day to the WeatherVO, so repeated elements build up in document order.
		digester.addSetNext("weather/dayf/day/part","addPart");

		digester.addSetNext("weather/dayf/day","addDay");


    	// Returns the object created for the root weather element, which sits at the bottom of the
    	// stack once parsing ends.
    	weather = (WeatherVO)digester.parse(buffer);
    	// Resets this Digester's stack and parse state.
    	digester.clear();

		// The stream passed in is closed here, so the caller gets it back already closed.
		buffer.close();

		return weather;
	}
}
