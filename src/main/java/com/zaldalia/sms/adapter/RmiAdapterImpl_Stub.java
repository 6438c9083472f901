/*
 * Client-side proxy for the RmiAdapter remote interface. Each method packs its arguments into an
 * array and forwards them through the remote reference inherited from RemoteStub, along with the
 * reflected interface method and a fixed long for that method. Results come back as objects and
 * are unboxed where the return type is primitive.
 */
package com.zaldalia.sms.adapter;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.List;

public final class RmiAdapterImpl_Stub extends RemoteStub implements RmiAdapter {
	private static Method $method_isValid_0;
	private static Method $method_sendMMS_1;
	private static Method $method_sendSms_2;

	static {
		// Resolves the three interface methods once, when the class loads, so a signature that no
		// longer matches fails loading with NoSuchMethodError instead of failing at call time.
		try {
			$method_isValid_0 = RmiAdapter.class.getMethod("isValid", new Class[] {String.class, String.class});
			$method_sendMMS_1 = RmiAdapter.class.getMethod("sendMMS", new Class[] {String.class, String.class, String[].class, String.class, List.class, List.class, List.class});
			$method_sendSms_2 = RmiAdapter.class.getMethod("sendSms", new Class[] {String.class});
		} catch (NoSuchMethodException e) {
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}

	public RmiAdapterImpl_Stub(RemoteRef ref) {
		super(ref);
	}

	public boolean isValid(String $param_String_1, String $param_String_2) throws RemoteException {
		// The long is the operation number that RemoteRef.invoke sends with the call, and it must
		// stay paired with this method's signature.
		Object $result = invoke($method_isValid_0, new Object[] {$param_String_1, $param_String_2}, 8999975784747046829L);
		return ((Boolean) $result).booleanValue();
	}

	public void sendMMS(String $param_String_1, String $param_String_2, String[] $param_arrayOf_String_3, String $param_String_4, List $param_List_5, List $param_List_6, List $param_List_7) throws RemoteException {
		invoke($method_sendMMS_1, new Object[] {$param_String_1, $param_String_2, $param_arrayOf_String_3, $param_String_4, $param_List_5, $param_List_6, $param_List_7}, 784024314420096368L);
	}

	public void sendSms(String $param_String_1) throws RemoteException {
		invoke($method_sendSms_2, new Object[] {$param_String_1}, -902641525518423608L);
	}

	private Object invoke(Method method, Object[] args, long hash) throws RemoteException {
		// Runtime and remote exceptions pass through unchanged; any other checked exception is
		// wrapped in UnexpectedException, because the interface methods declare only
		// RemoteException.
		try {
			return ref.invoke(this, method, args, hash);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
}
