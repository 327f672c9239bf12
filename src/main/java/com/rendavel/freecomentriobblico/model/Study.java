/*
 * Plain holder for a topic's id, name and definition, with a getter and setter for each; being
 * Serializable lets it travel as an Intent extra.
 */
package com.rendavel.freecomentriobblico.model;

import java.io.Serializable;

/**
 * A dictionary topic with its HTML definition.
 */
public class Study implements Serializable {

	private Integer id;
	private String topic;
	private String definition;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getTopic() {
		return topic;
	}
	public void setTopic(String topic) {
		this.topic = topic;
	}
	public String getDefinition() {
		return definition;
	}
	public void setDefinition(String definition) {
		this.definition = definition;
	}
}
