/*
 * Empty marker type; its instances carry no data, only their type.
 */
package com.zalvora.doctor.event;

public class TagSelectEvent {

}
