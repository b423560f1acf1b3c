/*
 * Holds a wind reading as Integer speed, gust and direction plus a text description.
 * CurrentConditionsVO and PartVO can each hold one, and their text includes its block only when it
 * is set.
 */
package com.aldetor.weather.vo;

public class WindVO
{
	private Integer direction;
	private String description;
	private Integer gust;
	private Integer speed;

	public Integer getDirection()
	{ return direction; }

	public void setDirection(Integer direction)
	{ this.direction = direction; }

	public String getDescription()
	{ return description; }

	public void setDescription(String description)
	{ this.description = description; }

	public Integer getGust()
	{ return gust; }

	public void setGust(Integer gust)
	{ this.gust = gust; }
	
	public Integer getSpeed()
	{ return speed; }

	public void setSpeed(Integer speed)
	{ this.speed = speed; }

	/**
	 * Prints the fields in the order speed, gust, direction, description, not declaration order,
	 * and unset values appear as null.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("com.nearpost.weather.vo.WindVO {").append("\n");
		sb.append("java.lang.Integer speed = ").append(speed).append("\n");
		sb.append("java.lang.Integer gust = ").append(gust).append("\n");
		sb.append("java.lang.Integer direction = ").append(direction).append("\n");
		sb.append("java.lang.String description = ").append(description).append("\n");
		sb.append("}");
		return(sb.toString());
	}

}
