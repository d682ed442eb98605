/*
 * Returns the first TXT string published for a host name. It uses dnsjava on Android O and later
 * and minidns below that. On O and later, init must run first so dnsjava's Android resolver can
 * read the system DNS servers through the context. A failed lookup, an empty answer or any thrown
 * error returns an empty string.
 */
package com.evbedor.lib.utils;

import android.content.Context;
import android.os.Build;

import de.measite.minidns.Client;
import de.measite.minidns.record.Data;

import java.util.List;

import org.xbill.DNS.Lookup;
import org.xbill.DNS.Record;
import org.xbill.DNS.TXTRecord;
import org.xbill.DNS.Type;
import org.xbill.DNS.config.AndroidResolverConfigProvider;

public class DNSUtils {
    public static void init(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AndroidResolverConfigProvider.setContext(context);
        }
    }

    public static String getTxtByDns(String host) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Lookup lookup = new Lookup(host, Type.TXT);
                lookup.run();
                if (lookup.getResult() == Lookup.SUCCESSFUL) {
                    Record[] records = lookup.getAnswers();
                    if (records.length > 0) {
                        // Only the first answer record and its first string are used.
                        List<String> strings = ((TXTRecord) records[0]).getStrings();
                        if (strings.size() > 0) {
                            return strings.get(0);
                        }
                    }
                }
            } else {
                de.measite.minidns.Record[] answers = new Client().query(host, de.measite.minidns.Record.TYPE.TXT)
                        .getAnswers();
                if (answers != null && answers.length > 0) {
                    Data payload = answers[0].getPayload();
                    if (payload != null) {
                        // The quotes in minidns's text form of the payload are removed so both
                        // branches return bare text.
                        return payload.toString().replaceAll("\"", "");
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return "";
    }
}
