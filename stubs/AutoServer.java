/*
 * Stand-in for the job server, for running the example by hand; no rebuild of it. It listens on
 * the port given, prints a line for each connection it accepts and keeps it open until the client
 * closes it. It speaks no protocol.
 */
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;

public class AutoServer {

	public static void main(String[] args) throws IOException {
		try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]))) {
			while (true) {
				Socket client = server.accept();
				System.out.println("accepted " + client.getRemoteSocketAddress());
				new Thread(() -> {
					try (client; InputStream in = client.getInputStream()) {
						while (in.read() != -1) {
						}
					} catch (IOException e) {
						// the client is gone either way
					}
				}).start();
			}
		}
	}
}
