/*
 * Runs the application against an in-memory MongoDB seeded with two admins, then checks that
 * stdout lists only the admin tied to shop 'shop_id' and that Swagger 2.0 docs are served on port
 * 8080.
 */
package com.yn.channel;

import static org.junit.Assert.assertTrue;

import com.mongodb.client.MongoClients;
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.Scanner;
import org.bson.Document;
import org.junit.Test;

public class ChannelApplicationTest {
    @Test
    public void printsShopAdminsAndServesApiDocs() throws Exception {
        // Binds to MongoDB's default address, which the argument-less client below connects to.
        new MongoServer(new MemoryBackend()).bind("localhost", 27017);
        MongoClients.create().getDatabase("test").runCommand(Document.parse("{insert:'adminEntry',documents:["
                + "{_id:'x1',account:'ann',roles:['boss'],roleShops:[{shopId:'shop_id'}]},{_id:'x2',roleShops:[{shopId:'s2'}]}]}"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Captures stdout before main runs so its printed JSON can be checked.
        System.setOut(new PrintStream(out));
        ChannelApplication.main(new String[0]);
        assertTrue(out.toString().contains("\n[{\"id\":\"x1\"}]\n"));
        String docs = new Scanner(new URL("http://localhost:8080/v2/api-docs").openStream()).next();
        assertTrue(docs.startsWith("{\"swagger\":\"2.0\""));
    }
}
