package bsp.auto.dto;

/**
 * Request passed whole to the AutoServerAPI calls that take it.
 */
public class MonitorDto {
}
