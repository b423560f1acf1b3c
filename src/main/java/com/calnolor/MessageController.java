package com.calnolor;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import servlets.ManagedRedisInstance;
import servlets.RedisMessage;
import servlets.redis.RedisHandlerRegistry;

/**
 * Keeps the callbacks of each group and channel and hands messages to them.
 */
public class MessageController {

    /**
     * Each callback method with its listener, under the list of its group and channel.
     */
    private static Map<List<String>, List<Object[]>> callbacks = new ConcurrentHashMap<>();

    public static void registerListenersOfClass(Class type, Object listener) {
        for (Method method : type.getMethods()) {
            RegisterAsCallback callback = method.getAnnotation(RegisterAsCallback.class);
            if (null != callback) {
                callbacks.computeIfAbsent(Arrays.asList(callback.group(), callback.channel()), key -> new CopyOnWriteArrayList<>())
                        .add(new Object[] { method, listener });
                RedisHandlerRegistry.registerHandler(callback.group(), callback.channel());
            }
        }
    }

    /**
     * Invokes every callback kept under the registered group and channel closest to these.
     */
    public static void dispatch(String group, Message message) {
        for (Object[] callback : callbacks.get(Arrays.asList(RedisHandlerRegistry.getHandler(group, message.getChannel())))) {
            try {
                ((Method) callback[0]).invoke(callback[1], message);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Publishes the text on the group as a new message whose channel and data are the text.
     */
    public static void sendMessage(String group, String text) {
        RedisMessage redisMessage = new RedisMessage();
        redisMessage.setGroup(group);
        redisMessage.setChannel(text);
        redisMessage.setMessage(text);
        redisMessage.setMessageId(UUID.randomUUID().toString());
        ManagedRedisInstance.getInstance().publish(group, redisMessage);
    }

}
