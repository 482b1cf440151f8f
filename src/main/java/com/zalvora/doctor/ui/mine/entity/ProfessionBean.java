/*
 * An entity type that declares no fields or methods.
 */
package com.zalvora.doctor.ui.mine.entity;

public class ProfessionBean {
}
