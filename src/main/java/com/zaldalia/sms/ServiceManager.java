/*
 * Starts the service: it sets up console logging, creates an RMI registry on the "rmi.port"
 * property, binds the adapter as "RmiAdapter", and starts the adapter and MMS sender threads.
 */
package com.zaldalia.sms;

import com.zaldalia.sms.adapter.RmiAdapterImpl;
import com.zaldalia.sms.util.Common;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

public class ServiceManager {

	public static Logger logger = Logger.getLogger(ServiceManager.class);

	private static boolean mmsSenderStatus = false;

	public static boolean getMMSSenderstatus() {
		return mmsSenderStatus;
	}

	public static void main(String[] args) throws Exception {
		BasicConfigurator.configure();
		// A missing or non-numeric port makes parseInt throw, so main aborts before anything is
		// bound.
		Registry registry = LocateRegistry.createRegistry(Integer.parseInt(Common.getProperty("rmi.port")));
		RmiAdapterImpl adapter = new RmiAdapterImpl();
		registry.rebind("RmiAdapter", adapter);
		new Thread(adapter).start();
		new Thread(new MMSSendManager()).start();
		// This is set only after both threads have started.
		mmsSenderStatus = true;
		logger.info("RmiAdapter started");
	}
}
