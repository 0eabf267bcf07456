/*
 * Callback interface that MessageManager invokes on each registered observer after a message count
 * is saved.
 */
package com.talnetro.hrs100.observer;

public interface MessageObserver {

    void updateMassage();

}
