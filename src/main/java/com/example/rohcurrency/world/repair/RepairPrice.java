/*
 * Holds one repair price as a single immutable int base.
 */
package com.example.rohcurrency.world.repair;

public record RepairPrice(int base) {}
