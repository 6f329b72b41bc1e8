// FML stand-in, concrete: the bus refuses abstract events.
package net.neoforged.fml.event.config;

public class ModConfigEvent extends net.neoforged.bus.api.Event {
	/**
	 * Carries no config here, unlike NeoForge's Loading event, whose getConfig gives the loaded
	 * config.
	 */
	public static class Loading extends ModConfigEvent {
	}
}
