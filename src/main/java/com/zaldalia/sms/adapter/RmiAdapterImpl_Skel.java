/*
 * Server-side RMI skeleton for RmiAdapterImpl. It turns an incoming call into an operation number,
 * reads that operation's arguments from the call stream through a deserialization filter, invokes
 * the matching method on the server object and writes back the reply. Operation numbers 0, 1 and 2
 * map to isValid, sendMMS and sendSms, in the same order as the operations array. For each
 * operation the input stream is released before the server method runs.
 */
package com.zaldalia.sms.adapter;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.SkeletonMismatchException;

public final class RmiAdapterImpl_Skel implements java.rmi.server.Skeleton {
   /**
    * The index in this array is the operation number used by dispatch, so reordering it would
    * misroute calls.
    */
   private static final java.rmi.server.Operation[] operations = new java.rmi.server.Operation[] { new java.rmi.server.Operation("boolean isValid(java.lang.String, java.lang.String)"), new java.rmi.server.Operation("void sendMMS(java.lang.String, java.lang.String, java.lang.String[], java.lang.String, java.util.List, java.util.List, java.util.List)"), new java.rmi.server.Operation("void sendSms(java.lang.String)") };
   private static final long interfaceHash = 2831996021048301719L;
   /**
    * Accepts only java.lang classes and ArrayList, and the trailing !* rejects every other class,
    * so a List argument of any other implementation fails to unmarshal. String arrays pass because
    * the filter checks an array's component type.
    */
   private static final java.io.ObjectInputFilter argumentFilter = java.io.ObjectInputFilter.Config.createFilter("java.lang.*;java.util.ArrayList;!*");

   public void dispatch(Remote obj, RemoteCall call, int opnum, long hash) throws Exception {
      // A negative opnum means the caller identifies the method by its hash instead of by number.
      // Any hash other than the three known ones is rejected.
      if (opnum < 0) {
         if (hash == 8999975784747046829L) {
            opnum = 0;
         } else if (hash == 784024314420096368L) {
            opnum = 1;
         } else {
            if (hash != -902641525518423608L) {
               throw new UnmarshalException("invalid method hash");
            }

            opnum = 2;
         }
      } else if (hash != interfaceHash) {
         throw new SkeletonMismatchException("interface hash mismatch");
      }

      RmiAdapterImpl server = (RmiAdapterImpl)obj;
      ((java.io.ObjectInputStream) call.getInputStream()).setObjectInputFilter(argumentFilter);
      switch (opnum) {
         case 0:
            java.lang.String $param_String_1;
            java.lang.String $param_String_2;
            try {
               // Arguments are read in declaration order, which must match the order in which the
               // client stub wrote them.
               ObjectInput in = call.getInputStream();
               $param_String_1 = (java.lang.String)in.readObject();
               $param_String_2 = (java.lang.String)in.readObject();
            } catch (IOException exception) {
               throw new UnmarshalException("error unmarshalling arguments", exception);
            } catch (ClassNotFoundException exception) {
               throw new UnmarshalException("error unmarshalling arguments", exception);
            } finally {
               // Runs whether reading succeeded or failed, so the stream is released before the
               // server method is invoked or the error propagates.
               call.releaseInputStream();
            }

            boolean result = server.isValid($param_String_1, $param_String_2);

            try {
               // true marks a normal return, and the boolean is then written as the reply.
               ObjectOutput out = call.getResultStream(true);
               out.writeBoolean(result);   
            } catch (IOException exception) {
               throw new MarshalException("error marshalling return", exception);
            }
            break;
         case 1:
            java.lang.String $param_String_3;
            java.lang.String $param_String_4;
            java.lang.String[] $param_arrayOf_String_5;
            java.lang.String  $param_String_5;
            java.util.List $param_List_6;
            java.util.List $param_List_7;
            java.util.List $param_List_8;

            try {
               ObjectInput in = call.getInputStream();
               $param_String_3 = (java.lang.String)in.readObject();
               $param_String_4 = (java.lang.String)in.readObject();
               $param_arrayOf_String_5 = (java.lang.String[])in.readObject();
               $param_String_5 = (java.lang.String)in.readObject();
               $param_List_6 = (java.util.List)in.readObject();
               $param_List_7 = (java.util.List)in.readObject();
               $param_List_8 = (java.util.List)in.readObject();
            } catch (IOException exception) {
               throw new UnmarshalException("error unmarshalling arguments", exception);
            } catch (ClassNotFoundException exception) {
               throw new UnmarshalException("error unmarshalling arguments", exception);
            } finally {
               call.releaseInputStream();
            }

            server.sendMMS($param_String_3, $param_String_4, $param_arrayOf_String_5, $param_String_5, $param_List_6, $param_List_7, $param_List_8);

            try {
               // A void method still needs a result stream opened to send the normal-return
               // acknowledgement.
               call.getResultStream(true);
            } catch (IOException exception) {
               throw new MarshalException("error marshalling return", exception);
            }
            break;
         case 2:
            java.lang.String $param_String_9;
            try {
               ObjectInput in = call.getInputStream();
               $param_String_9 = (java.lang.String)in.readObject();
            } catch (IOException exception) {
               throw new UnmarshalException("error unmarshalling arguments", exception);
            } catch (ClassNotFoundException exception) {
               throw new UnmarshalException("error unmarshalling arguments", exception);
            } finally {
               call.releaseInputStream();
            }

            server.sendSms($param_String_9);

            try {
               call.getResultStream(true);
            } catch (IOException exception) {
                throw new MarshalException("error marshalling return", exception);
            }
            break;
         default:
            // Reached only for a non-negative opnum above 2 whose interface hash matched.
            throw new UnmarshalException("invalid method number");
      }
   }

   public Operation[] getOperations() {
      // Returns a copy so callers cannot reorder the shared static array that dispatch numbering
      // depends on.
      return operations.clone();
   }

 }
