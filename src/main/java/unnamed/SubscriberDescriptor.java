/*
 * Describes a subscriber class, its subscriber methods and its superclass's descriptor.
 */
package unnamed;

public interface SubscriberDescriptor {

    SubscriberDescriptor getSuperInfo();
    
    org.greenrobot.eventbus.SubscriberMethod[] getSubscriberMethods();

    Class<?> getSubscriberClass();
}
