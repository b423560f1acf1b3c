/*
 * Keeps a process-wide map of group names to channel names and resolves a requested group and
 * channel to the closest registered pair. registerHandler adds entries and ignores duplicates.
 * getHandler first picks the nearest group key by edit distance, then the nearest channel inside
 * that group, and returns both.
 */
package servlets.redis;

import com.calnolor.live.nlp.LavenshteinDistance;

import java.util.HashMap;
import java.util.Map;

public class RedisHandlerRegistry {

	/**
	 * Group name to a map whose keys and values are the same channel name; lookups read only the
	 * keys.
	 */
	private Map<String, Map<String, String>> handlersByGroup = new HashMap<>();
	private static RedisHandlerRegistry instance;

	static {
		instance = new RedisHandlerRegistry();
	}

	private RedisHandlerRegistry() {

	}

	public static boolean registerHandler(String group, String channel) {

		if (!instance.handlersByGroup.containsKey(group)) {
			instance.handlersByGroup.put(group, new HashMap<>());
		}

		if (!instance.handlersByGroup.get(group).containsKey(channel)) {
			instance.handlersByGroup.get(group).put(channel, channel);
		}

		return true;

	}

	public static String[] getHandler(String group, String channel) {
		int lowestScore = 999999;
		String bestKey = "";
		for (String key : instance.handlersByGroup.keySet()) {
			int distance = LavenshteinDistance.computeLevenshteinDistance(key, group);
			// The strict less-than keeps the first minimum seen in HashMap iteration order on
			// ties; for example, with "chat" and "news" registered, a query for "chaf" scores 1
			// and 4 and picks "chat".
			if (distance < lowestScore) {
				lowestScore = distance;
				bestKey = key;
			}
		}

		String bestChannel = "";
		lowestScore = 999999;
		for (String key : instance.handlersByGroup.get(bestKey).keySet()) {
			int distance = LavenshteinDistance.computeLevenshteinDistance(key, channel);
			if (distance < lowestScore) {
				lowestScore = distance;
				bestChannel = key;
			}
		}

		return new String[] { bestKey, bestChannel };
	}

}
