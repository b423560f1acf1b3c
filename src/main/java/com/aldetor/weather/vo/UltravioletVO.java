/*
 * A plain bean for a UV reading; toString writes its fields one per line, each after its declared
 * type, between braces.
 */
package com.aldetor.weather.vo;

/**
 * Holds the UV index and its description. Both stay null until set.
 */
public class UltravioletVO
{
	private Integer index;
	private String description;

	public Integer getIndex()
	{ return index; }

	public void setIndex(Integer index)
	{ this.index = index; }

	public String getDescription()
	{ return description; }

	public void setDescription(String description)
	{ this.description = description; }

	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("com.nearpost.weather.vo.UltravioletVO {").append("\n");
		// An unset index is appended as the text null, so it prints "java.lang.Integer index =
		// null"; an index of 5 prints "= 5".
		sb.append("java.lang.Integer index = ").append(index).append("\n");
		sb.append("java.lang.String description = ").append(description).append("\n");
		sb.append("}");
		return(sb.toString());
	}
}
