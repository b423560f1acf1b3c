package controller;

import com.calnolor.Message;
import com.calnolor.RegisterAsCallback;
import com.calnolor.live.server.Server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;
import java.net.InetAddress;
import java.net.UnknownHostException;

import servlets.RedisMessage;

/**
 * Server controller.
 */
public class ServerController extends LiveController {

    /**
     * Default controller constructor.
     *
     * @param group the group name.
     */
    public ServerController(String group) {
        super(group);
    }


    @RegisterAsCallback(group = "server-controller", channel = "how many cpu's do you have?")
    public void getProcCount(Message message) {
        RedisMessage redisMessage = new RedisMessage();
        redisMessage.setGroup("server-controller");
        redisMessage.setChannel("i have this many cpu's");
        redisMessage.setMessage(getProcessorCount());
        say(redisMessage);
    }

    @RegisterAsCallback(group = "server-controller", channel = "report system load")
    public void getLoad(Message message) {
        RedisMessage redisMessage = new RedisMessage();
        redisMessage.setGroup("server-controller");
        redisMessage.setChannel("system load");
        redisMessage.setMessage(ManagementFactory.getOperatingSystemMXBean().getSystemLoadAverage());
        say(redisMessage);
    }

    @RegisterAsCallback(group = "server-controller", channel = "restart redis")
    public void restartRedis(Message message) {
        try {
            Runtime.getRuntime().exec("/etc/init.d/redis-server restart");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getInfo(Message message) {
        Server server = new Server();
    }

    /**
     * Gets the server's CPU load average from the uptime command.
     *
     * @return the loadAverage value, or -1 if it could not be read.
     */
    public double getServerLoad() {
        // Issue system command to pull the load average.
        try {
            Process process = Runtime.getRuntime().exec(new String[] {"uptime"});

            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));

                // Set a holder to house output.
                String output;

                // If there is no line available, report failure.
                if ((output = in.readLine()) == null) {
                    // Close the out stream.
                    in.close();
                    return -1;
                } else {
                    // Close the out stream, then parse the one-minute load average after the last ':'.
                    in.close();
                    return Float.valueOf(output.substring(output.lastIndexOf(':') + 1).split(",")[0]);
                }

            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }

        return -1;
    }


    @RegisterAsCallback(group = "server-controller", channel = "get the servers ip address")
    public void getServerAddress(Message message) {
        RedisMessage redisMessage = new RedisMessage();
        redisMessage.setGroup("server-controller");
        redisMessage.setChannel("server ip");
        redisMessage.setMessage(getIP());
        say(redisMessage);
    }


    public void setServerAddress(Message message) {

    }

    public int getProcessorCount() {
        OperatingSystemMXBean operatingSystemMXBean = ManagementFactory.getOperatingSystemMXBean();

        return operatingSystemMXBean.getAvailableProcessors();
    }

    public String getIP() {
        try {
            // Return the local host IP address.
            return InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            // Return a dead address. '0.0.0.0'
            return "0.0.0.0";
        }
    }



}
