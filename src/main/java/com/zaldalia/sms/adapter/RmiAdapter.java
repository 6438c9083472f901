/*
 * Remote interface through which RMI clients submit an SMS as one string, submit an MMS with
 * credentials, or check a username and password.
 */
package com.zaldalia.sms.adapter;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface RmiAdapter extends Remote {
	
	public void sendSms(String msg) throws RemoteException; 
	public void sendMMS(String username,String password, String[] destaddrs, String title, List contentnames,List contentfiles,List contentleni) throws RemoteException;
	public boolean isValid(String username, String password) throws RemoteException;
}
