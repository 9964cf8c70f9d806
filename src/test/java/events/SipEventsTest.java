package events;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import javax.sip.SipFactory;
import javax.sip.address.Address;
import javax.sip.address.AddressFactory;
import javax.sip.address.SipURI;
import javax.sip.header.HeaderFactory;
import javax.sip.message.MessageFactory;
import javax.sip.message.Request;
import javax.sip.message.Response;

import org.junit.Test;

public class SipEventsTest {

    private static Request request(Object body) throws Exception {
        SipFactory factory = SipFactory.getInstance();
        factory.setPathName("gov.nist");
        AddressFactory addresses = factory.createAddressFactory();
        HeaderFactory headers = factory.createHeaderFactory();
        MessageFactory messages = factory.createMessageFactory();
        SipURI to = addresses.createSipURI("bob", "example.org");
        Address from = addresses.createAddress("Alice", addresses.createSipURI("alice", "example.org"));
        Request request = messages.createRequest(to, Request.MESSAGE, headers.createCallIdHeader("call-1"),
                headers.createCSeqHeader(1L, Request.MESSAGE), headers.createFromHeader(from, "tag1"),
                headers.createToHeader(addresses.createAddress(to), null), new ArrayList<Object>(),
                headers.createMaxForwardsHeader(70));
        request.setContent(body, headers.createContentTypeHeader("text", "plain"));
        return request;
    }

    @Test
    public void requestEventGivesItsBodyAsText() throws Exception {
        assertEquals("hello", new RequestEvent(request("hello")).getBody());
        assertEquals("bytes", new RequestEvent(request("bytes".getBytes())).getBody());
        StatusEvent.enabled = true;
        try {
            assertEquals("hello", new RequestEvent(request("hello")).getBody());
            assertEquals("bytes", new RequestEvent(request("bytes".getBytes())).getBody());
        } finally {
            StatusEvent.enabled = false;
        }
    }

    @Test
    public void sipMessageEventGivesMethodOrStatus() throws Exception {
        Request request = request("hi");
        SipMessageEvent requestEvent = new SipMessageEvent(request);
        assertEquals(request.toString(), requestEvent.getMessageText());
        assertEquals(Request.MESSAGE, requestEvent.getMethodOrStatus());
        Response response = SipFactory.getInstance().createMessageFactory().createResponse(Response.OK, request);
        assertEquals("200 OK", new SipMessageEvent(response).getMethodOrStatus());

        MessageEvent message = new MessageEvent("call-1", request);
        assertEquals("call-1", message.getCallId());
        assertEquals(request.toString(), message.getMessageText());
    }
}
