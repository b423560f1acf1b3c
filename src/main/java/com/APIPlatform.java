package com;

import com.fasterxml.jackson.jaxrs.json.JacksonJsonProvider;
import com.valnovan.api.server.services.implementations.CopyrightService;
import com.valnovan.api.server.services.implementations.HealthService;
import com.valnovan.api.server.services.implementations.UserService;

import org.apache.cxf.jaxrs.JAXRSServerFactoryBean;

public class APIPlatform {

    public static void main(String[] args) {

        JAXRSServerFactoryBean sf = new JAXRSServerFactoryBean();

        CopyrightService cs = new CopyrightService();

        sf.setServiceBeanObjects(cs, new UserService(), new HealthService());
        sf.setProvider(new JacksonJsonProvider());
        sf.setAddress("http://localhost:9080/");
        sf.create();
    }

}
