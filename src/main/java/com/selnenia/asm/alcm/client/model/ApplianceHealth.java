/*
 * Reports the appliance's health as a coarse colour status plus a free-text message, together with
 * the name and utilization of the partition reported as fullest. It is a passive value holder
 * bound for XML under "applianceHealth" and described through Swagger annotations. How the values
 * are measured or judged is not decided anywhere in this class.
 */
package com.selnenia.asm.alcm.client.model;

import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;

/**************************************************************************
 * Contains fields about Appliance health status and resource utilization.
 **************************************************************************/
@ApiModel(value = "The PowerFlex Manager health details", description = "Gives information about the health and" + " resource usage of the PowerFlex Manager")
@XmlRootElement(name = "applianceHealth")
public class ApplianceHealth {
	/**
	 * estimated health values
	 *
	 */
	public enum Status {
		/**
		 * UNKNOWN lets a caller report that health could not be judged, which is distinct from a
		 * health field that was never set and still holds null.
		 */
		RED, GREEN, YELLOW, UNKNOWN
	};

	@ApiModelProperty("health")
	private Status health;

	@ApiModelProperty("healthMessage")
	private String healthMessage;

	@ApiModelProperty("fullestPartitionName")
	private String fullestPartitionName;

	/**
	 * A primitive double, so it reads 0.0 until set and cannot express absence; the scale of the
	 * number is not fixed by this class.
	 */
	@ApiModelProperty("fullestPartitionUtilization")
	private double fullestPartitionUtilization;

	/**
	 * Get PowerFlex Manager health status
	 */
	public Status getHealth() {
		return health;
	}

	public void setHealth(Status health) {
		this.health = health;
	}

	public String getHealthMessage() {
		return healthMessage;
	}

	public void setHealthMessage(String message) {
		this.healthMessage = message;
	}

	/**
	 * partition name whom utilization is the highest
	 */
	public String getFullestPartitionName() {
		return fullestPartitionName;
	}

	public void setFullestPartitionName(String fullestPartitionName) {
		this.fullestPartitionName = fullestPartitionName;
	}

	/**
	 * utilization of fullest partition
	 */
	public double getFullestPartitionUtilization() {
		return fullestPartitionUtilization;
	}

	public void setFullestPartitionUtilization(double fullestPartitionUtilization) {
		this.fullestPartitionUtilization = fullestPartitionUtilization;
	}
}
