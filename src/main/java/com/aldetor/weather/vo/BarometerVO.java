/*
 * Holds a barometer reading as a nullable Float pressure and a free-text description, and prints
 * both as a multi-line block that CurrentConditionsVO embeds in its own text.
 */
package com.aldetor.weather.vo;

public class BarometerVO
{
	private Float pressure;
	private String description;

	public Float getPressure()
	{ return pressure; }

	public void setPressure(Float pressure)
	{ this.pressure = pressure; }

	public String getDescription()
	{ return description; }
	
	public void setDescription(String description)
	{ this.description = description; }

	/**
	 * Writes one "name = value" line per field, and unset fields print as null.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("com.nearpost.weather.vo.BarometerVO {").append("\n");
		sb.append("java.lang.String pressure = ").append(pressure).append("\n");
		sb.append("java.lang.String description = ").append(description).append("\n");
		sb.append("}");
		return(sb.toString());
	}
}
