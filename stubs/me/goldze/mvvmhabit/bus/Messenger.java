// Stand-in for the MVVMHabit library (me.goldze.mvvmhabit), not served by any registry: written from
// this project's calls.
package me.goldze.mvvmhabit.bus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

/**
 * 按 token 收发消息：sendNoMsg 通知无参的注册，send 把消息交给类型相符的有参注册；
 * 在发送线程上同步回调
 */
public class Messenger {

    private static volatile Messenger defaultInstance;

    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    private Messenger() {
    }

    public static Messenger getDefault() {
        if (defaultInstance == null) {
            synchronized (Messenger.class) {
                if (defaultInstance == null) {
                    defaultInstance = new Messenger();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * 注册无参消息
     */
    public void register(Object recipient, Object token, BindingAction action) {
        // Registrations hold the recipient and callbacks strongly until unregister, unlike the
        // library's Messenger, which holds them through weak references.
        registrations.add(new Registration(recipient, token, null, action, null));
    }

    /**
     * 注册带参消息，只接收 tClass 类型的消息
     */
    public <T> void register(Object recipient, Object token, Class<T> tClass, BindingConsumer<T> consumer) {
        registrations.add(new Registration(recipient, token, tClass, null, consumer));
    }

    /**
     * 注销 recipient 的全部注册（页面/ViewModel 销毁时）
     */
    public void unregister(Object recipient) {
        for (Registration registration : registrations) {
            if (registration.recipient == recipient) {
                registrations.remove(registration);
            }
        }
    }

    public void sendNoMsg(Object token) {
        for (Registration registration : registrations) {
            if (registration.action != null && token.equals(registration.token)) {
                registration.action.call();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void send(T message, Object token) {
        for (Registration registration : registrations) {
            if (registration.consumer != null && token.equals(registration.token)
                    && registration.tClass.isInstance(message)) {
                ((BindingConsumer<T>) registration.consumer).call(message);
            }
        }
    }

    private static class Registration {
        final Object recipient;
        final Object token;
        final Class<?> tClass;
        final BindingAction action;
        final BindingConsumer<?> consumer;

        Registration(Object recipient, Object token, Class<?> tClass, BindingAction action, BindingConsumer<?> consumer) {
            this.recipient = recipient;
            this.token = token;
            this.tClass = tClass;
            this.action = action;
            this.consumer = consumer;
        }
    }
}
