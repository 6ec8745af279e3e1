/*
 * Supplies one shared ProxySelector that answers with a direct connection for every non-null URI.
 * Because the constructor is private, INSTANCE is the only way to obtain it.
 */
package net;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import kotlin.collections.CollectionsKt;

// 始终直连、不经过任何代理的 ProxySelector。
// 线程安全（无状态单例，不持有可变字段）。
public final class NoProxySelector extends ProxySelector {

    /** 单例。 */
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    private NoProxySelector() {
    }

    /**
     * 不使用代理，因此无需处理代理连接失败。
     */
    @Override
    public void connectFailed(URI uri, SocketAddress address, IOException failure) {
    }

    /**
     * 对任意 URI 返回只含 Proxy.NO_PROXY 的列表，即直连。
     * @param uri 请求的目标 URI，不可为 null（否则抛出 IllegalArgumentException）
     */
    @Override
    public List<Proxy> select(URI uri) {
        if (uri == null) {
            throw new IllegalArgumentException("uri must not be null");
        }
        // Kotlin's single-element listOf returns a read-only list, so callers cannot add proxies
        // to it.
        return CollectionsKt.listOf(Proxy.NO_PROXY);
    }
}
