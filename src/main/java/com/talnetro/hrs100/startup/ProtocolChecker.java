/*
 * Looks up a protocol by code and returns its IsAgree flag, giving false for an empty code, an
 * empty list or no match.
 */
package com.talnetro.hrs100.startup;

import android.text.TextUtils;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.entity.EntityUserProtocol;

import java.util.List;

public class ProtocolChecker {
    public static boolean isProtocolAgreed(String ptcCode, List<EntityUserProtocol> entityUserProtocols) {
        boolean isAgreed;
        if (TextUtils.isEmpty(ptcCode) || ListUtils.isEmpty(entityUserProtocols)) {
            isAgreed = false;
        } else {
            isAgreed = false;
            for (EntityUserProtocol protocol : entityUserProtocols) {
                // The first matching entry decides, even if later duplicates disagree;
                // TextUtils.equals treats a null ProtocolCode as unequal to the non-empty code.
                if (TextUtils.equals(protocol.ProtocolCode, ptcCode)) {
                    isAgreed = protocol.IsAgree;
                    break;
                }
            }
        }
        return isAgreed;
    }

}
