/*
 * Stand-in for the XML-RPC client library that the app calls under the shrunk names b.a.a.c and
 * b.a.a.e: it hands the work on to Apache XML-RPC client 3.1.3 (structs come back as HashMap,
 * arrays as Object[]).
 */
package b.a.a;

import java.net.MalformedURLException;
import java.net.URL;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;

public class c {
	private final XmlRpcClient client = new XmlRpcClient();

	public c(String url) {
		XmlRpcClientConfigImpl config = new XmlRpcClientConfigImpl();
		try {
			config.setServerURL(new URL(url));
		} catch (MalformedURLException ex) {
			throw new IllegalArgumentException(ex);
		}
		client.setConfig(config);
	}

	public Object a(String method, Object... params) throws e {
		try {
			return client.execute(method, params);
		} catch (XmlRpcException ex) {
			throw new e(ex);
		}
	}
}
