/*
 * Stand-in for an OpenERP server: it answers, over XML-RPC on 127.0.0.1 (Apache XML-RPC 3.1.3's
 * WebServer), the calls the app makes: list (/xmlrpc/db), login (/xmlrpc/common) and execute
 * (/xmlrpc/object: search, read, create and unlink on res.partner and res.partner.address).
 * Each database has one login and password; records are kept in memory and start with none.
 * By hand: java stub.OpenErpServer PORT DATABASE:LOGIN:PASSWORD...
 */
package stub;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.webserver.WebServer;

public class OpenErpServer {
	private static final Integer USER_ID = 1;
	private static final List<String> MODELS = Arrays.asList("res.partner", "res.partner.address");

	/** database name to its {login, password} */
	private final Map<String, String[]> users = new LinkedHashMap<>();
	/** "database model" to its records by id */
	private final Map<String, Map<Object, Map<String, Object>>> tables = new HashMap<>();
	private int lastId;
	private final WebServer webServer;

	public OpenErpServer(int port, String... databases) throws IOException {
		for (String database : databases) {
			String[] parts = database.split(":", 3);
			users.put(parts[0], new String[] {parts[1], parts[2]});
		}
		webServer = new WebServer(port, InetAddress.getLoopbackAddress());
		webServer.getXmlRpcServer().setHandlerMapping(name -> request -> {
			Object[] params = new Object[request.getParameterCount()];
			for (int i = 0; i < params.length; i++) {
				params[i] = request.getParameter(i);
			}
			return call(name, params);
		});
		webServer.start();
	}

	public static void main(String[] args) throws IOException {
		OpenErpServer server = new OpenErpServer(Integer.parseInt(args[0]),
				Arrays.copyOfRange(args, 1, args.length));
		System.out.println("OpenERP stand-in listening on 127.0.0.1:" + server.getPort());
	}

	public int getPort() {
		return webServer.getPort();
	}

	public void stop() {
		webServer.shutdown();
	}

	private synchronized Object call(String method, Object[] params) throws XmlRpcException {
		switch (method) {
		case "list":
			return users.keySet().toArray();
		case "login":
			String[] user = users.get(params[0]);
			// Every good login gets user id 1 here, whereas OpenERP returns the id of the matching
			// user.
			return user != null && user[0].equals(params[1]) && user[1].equals(params[2]) ? USER_ID : Boolean.FALSE;
		case "execute":
			return execute(params);
		default:
			throw new XmlRpcException("Method not found: " + method);
		}
	}

	private Object execute(Object[] params) throws XmlRpcException {
		String[] user = users.get(params[0]);
		if (user == null || !USER_ID.toString().equals(String.valueOf(params[1])) || !user[1].equals(params[2])) {
			throw new XmlRpcException("AccessDenied");
		}
		String model = (String) params[3];
		Map<Object, Map<String, Object>> table = table(params[0], model);
		switch ((String) params[4]) {
		// Any arguments after the domain, such as offset, limit and order, are ignored here, while
		// OpenERP's search applies them.
		case "search":
			List<Object> ids = new ArrayList<>();
			for (Map<String, Object> record : table.values()) {
				if (matches(record, (Object[]) params[5])) {
					ids.add(record.get("id"));
				}
			}
			return ids.toArray();
		case "read":
			List<Object> rows = new ArrayList<>();
			for (Object id : (Object[]) params[5]) {
				Map<String, Object> record = table.get(id);
				Map<String, Object> row = new HashMap<>();
				row.put("id", id);
				for (Object field : (Object[]) params[6]) {
					Object value = record.get(field);
					if (model.equals("res.partner") && field.equals("phone")) {
						value = partnerPhone(params[0], id);
					}
					row.put((String) field, value == null || "".equals(value) ? Boolean.FALSE : value);
				}
				rows.add(row);
			}
			return rows.toArray();
		case "create":
			Map<String, Object> record = new HashMap<>((Map<String, Object>) params[5]);
			record.put("id", ++lastId);
			table.put(lastId, record);
			return lastId;
		case "unlink":
			for (Object id : (Object[]) params[5]) {
				table.remove(id);
			}
			return Boolean.TRUE;
		default:
			throw new XmlRpcException("Method not found: " + model + "." + params[4]);
		}
	}

	private Map<Object, Map<String, Object>> table(Object database, String model) throws XmlRpcException {
		if (!MODELS.contains(model)) {
			throw new XmlRpcException("Object " + model + " doesn't exist");
		}
		return tables.computeIfAbsent(database + " " + model, key -> new LinkedHashMap<>());
	}

	/** A record matches a domain when it matches every leaf [field, "=", value]; a list value matches any item. */
	private static boolean matches(Map<String, Object> record, Object[] domain) throws XmlRpcException {
		for (Object leaf : domain) {
			Object[] term = (Object[]) leaf;
			// Only "=" is accepted here, whereas OpenERP domains also take operators such as "!=",
			// "in" and "ilike".
			if (!"=".equals(term[1])) {
				throw new XmlRpcException("Operator not supported: " + term[1]);
			}
			Object[] values = term[2] instanceof Object[] ? (Object[]) term[2] : new Object[] {term[2]};
			boolean found = false;
			for (Object value : values) {
				found |= String.valueOf(value).equals(String.valueOf(record.get(term[0])));
			}
			if (!found) {
				return false;
			}
		}
		return true;
	}

	private Object partnerPhone(Object database, Object partnerId) throws XmlRpcException {
		Object[] domain = {new Object[] {"partner_id", "=", partnerId}};
		for (Map<String, Object> address : table(database, "res.partner.address").values()) {
			if (matches(address, domain)) {
				return address.get("phone");
			}
		}
		return null;
	}
}
