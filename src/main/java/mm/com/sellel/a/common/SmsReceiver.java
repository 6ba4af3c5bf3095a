/*
 * Pulls a numeric code out of incoming SMS text and posts it as a Code event on the default
 * EventBus.
 */
package mm.com.sellel.a.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import mm.com.sellel.a.common.events.Code;

import org.greenrobot.eventbus.EventBus;

public class SmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (intent.getAction() == null || !intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED"))
            return;

        final Bundle bundle = intent.getExtras();
        if (bundle != null) {
            final Object[] pdusObj = (Object[]) bundle.get("pdus");
            if (pdusObj == null || pdusObj.length == 0)
                return;
            SmsMessage[] messages = new SmsMessage[pdusObj.length];
            StringBuilder body = new StringBuilder();
            // Each PDU is one part of a possibly multipart message, so the bodies are joined in
            // order before the code is cut out.
            for (int i = 0; i < pdusObj.length; i++) {
                messages[i] = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                body.append(messages[i].getMessageBody());
            }
            String senderNumber = messages[0].getOriginatingAddress();
            String message = body.toString();
            // the code is taken from the digits within the last 20 characters
            String code = message.substring(Math.max(0, body.toString().length()-20), body.toString().length()).replaceAll("[^0-9]", "");
            EventBus.getDefault().post(new Code(code));
        }
    }
}
