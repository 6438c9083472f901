/*
 * Server-side RMI object that accepts text and MMS requests. An SMS string is parsed into messages
 * that are sent on a new thread. An MMS request is checked against the user store and then queued
 * for the MMS sender.
 */
package com.zaldalia.sms.adapter;

import com.zaldalia.sms.MMSSendManager;
import com.zaldalia.sms.ServiceManager;
import com.zaldalia.sms.util.Common;
import com.zaldalia.sms.util.MMSMessage;
import com.zaldalia.sms.util.MessageThread;
import com.zaldalia.sms.util.ShortMessage;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

public class RmiAdapterImpl extends UnicastRemoteObject implements RmiAdapter , Runnable{
	
	/**
	 * Sleeps 100 seconds once and then ends; an interrupt is logged as fatal and also ends it.
	 */
	public void run() {				
		while(true){
			try {
				Thread.sleep(100000);
				return;
			} catch (InterruptedException ex) {
				ServiceManager.logger.fatal(ex);
				return;
			}
		}
		
	}
	
	public void sendSms(String msg) throws RemoteException {
		ShortMessage[] sm = Common.xml2ShortMessage(msg.trim());
        // Only the first parsed message's auth flag decides whether the whole batch is sent.
        if ((sm != null) && (sm[0].isAuthed())) {
        	new Thread(new MessageThread(sm)).start();
        	Common.printReceive("rmi receive:",sm);
        } else {
            ServiceManager.logger.warn("invalid shortmessage or invalid username & password");
        }
    }
	

	public void sendMMS(String username, String password, String[] destNumber, String subject, List ids,List contents,List leni) throws RemoteException{
	    // When the MMS sender is off, the request is dropped without any log or error.
	    if (!ServiceManager.getMMSSenderstatus()) { return; }
		
		if (isValid(username, password)){
			MMSMessage mmsMessage =new MMSMessage(destNumber, subject,ids,contents,leni);
			MMSSendManager.addMMS(mmsMessage);
	
		}else{
			ServiceManager.logger.warn("invalid username & password:"+username);
		}
		
	}
	
    public boolean isValid(String username, String password) throws RemoteException {
    	 return Common.validateUser(username, password);
    }

	/**
	 * @throws RemoteException
	 */
	public RmiAdapterImpl() throws RemoteException {
		super();
	}

}
