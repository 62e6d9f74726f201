/*
 * Starts a Spring Boot service with service discovery, Swagger, Spring MVC, Mongo repositories and
 * scheduling turned on. Once the context is up, it runs a single MongoDB query for AdminEntry
 * documents tied to one shop id and prints the matches as JSON. The query starts from
 * MongoUtils.queryFieldsNotIn with the three listed field names, and a shop criterion is added to
 * it.
 */
package com.yn.channel;

import com.alibaba.fastjson.JSON;
import com.yn.channel.common.util.MongoUtils;
import com.yn.channel.query.entry.AdminEntry;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;
import org.springframework.data.web.config.EnableSpringDataWebSupport;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;

import springfox.documentation.swagger2.annotations.EnableSwagger2;

@EnableDiscoveryClient
@EnableSwagger2
@EnableWebMvc
@EnableSpringDataWebSupport
@EnableMongoRepositories
@SpringBootApplication
@EnableScheduling
public class ChannelApplication implements CommandLineRunner {
    @Autowired
    MongoTemplate mongoTemplate;


    public static void main(String[] args) {
        SpringApplication.run(ChannelApplication.class, args);
    }

    /**
     * Spring Boot calls this once on every startup, after the application context has been
     * refreshed, so mongoTemplate is already injected here.
     */
    @Override
    public void run(String... args) throws Exception {
        String shopId = "shop_id";
        Query query = MongoUtils.queryFieldsNotIn(new String[]{"account","roles","roleShops"});
        // Because roleShops is matched through a dotted path, a document matches when any element
        // of its roleShops array has shopId equal to the literal.
        query.addCriteria(Criteria.where("roleShops.shopId").is(shopId));
        List<AdminEntry> list = mongoTemplate.find(query,AdminEntry.class);
        // With no matches, find returns an empty list and "[]" is printed.
        System.out.println(JSON.toJSONString(list));
    }
}
