/*
 * Once at least 100 ms have passed since the last update, each end of client tick queries entities
 * of type class_1299.field_6063 in a cube of half-width viewDistance built around field_1724,
 * records how many there are, and keeps up to the configured limit of their UUIDs in trackedTnt.
 * Other code reads the results through getInstance, isTrackedTnt, shouldRenderParticles and
 * getTntCount. The static config stays null until onInitializeClient loads it, so getTntToRender
 * and setTntToRender need that to run first.
 */
package net.obrabex;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.obrabex.config.Config;
import net.minecraft.class_1299;
import net.minecraft.class_1541;
import net.minecraft.class_238;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class TntLimitClient implements ClientModInitializer {
	public static final String MOD_ID = "TntCounter";
	private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * Insertion-ordered and cleared on every update, so it holds only UUIDs from the latest query.
	 */
	private final Set<UUID> trackedTnt = new LinkedHashSet<>();
	private int tntCount = 0;
	private static Config config;
	/**
	 * Starts at 1, so a first count of 0 still differs from it and gets logged.
	 */
	private int lastLoggedCount = 1;
	private static TntLimitClient INSTANCE;
	private long lastUpdateTime = 0;
	private static final int UPDATE_INTERVAL_MS = 100; // Update every 100ms instead of every tick
	private class_238 lastRenderBox = null;

	public TntLimitClient() {
		INSTANCE = this;
	}

	public static TntLimitClient getInstance() {
		return INSTANCE;
	}

	public static int getTntToRender() {
		return config.getTntToRender();
	}

	public static void setTntToRender(int value) {config.setTntToRender(value);}

	public boolean isTrackedTnt(UUID uuid) {
		return this.trackedTnt.contains(uuid);
	}

	@Override
	public void onInitializeClient() {
		config = Config.load();
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Both fields are dereferenced below, so the update is skipped until both are set.
			if (client.field_1687 == null || client.field_1724 == null) {
				return;
			}

			long currentTime = System.currentTimeMillis();
			// A call 60 ms after the last update returns here, while one at 100 ms or later goes
			// on and resets the timer.
			if (currentTime - lastUpdateTime < UPDATE_INTERVAL_MS) {
				return;
			}
			lastUpdateTime = currentTime;

			// A value of 8 from method_41753 gives a half-width of 128 on each axis.
			int viewDistance = client.field_1690.method_42503().method_41753() * 16;
			class_238 newRenderBox = new class_238(
					client.field_1724.method_19538().method_1023(viewDistance, viewDistance, viewDistance),
					client.field_1724.method_19538().method_1031(viewDistance, viewDistance, viewDistance)
			);

			// After this step lastRenderBox always equals newRenderBox, so the query uses the
			// current cube.
			if (lastRenderBox == null || !lastRenderBox.equals(newRenderBox)) {
				lastRenderBox = newRenderBox;
			}

			List<class_1541> currentTnts = new ArrayList<>(client.field_1687.method_18023(
					class_1299.field_6063,
					lastRenderBox,
					entity -> true
			));

			trackedTnt.clear();
			tntCount = currentTnts.size();
			// With a limit of 1 and 5 entities found, only the first listed UUID is kept, and a
			// limit of 0 leaves the set empty.
			if(tntCount <= config.getTntToRender()) {
				currentTnts.forEach(tnt -> trackedTnt.add(tnt.method_5667()));
			} else {
				for(int i = 0; i < config.getTntToRender() && i < currentTnts.size(); i++) {
					trackedTnt.add(currentTnts.get(i).method_5667());
				}
			}
			if (tntCount != lastLoggedCount) {
				LOGGER.info("TNT count: {} (Rendering: {})", tntCount, trackedTnt.size());
				lastLoggedCount = tntCount;
			}
		});
	}

	/**
	 * Returns true only while no UUID is tracked, and the coordinates do not affect the result.
	 */
	public boolean shouldRenderParticles(double x, double y, double z) {
		return trackedTnt.isEmpty();
	}

	public int getTntCount() {
		return tntCount;
	}
}
