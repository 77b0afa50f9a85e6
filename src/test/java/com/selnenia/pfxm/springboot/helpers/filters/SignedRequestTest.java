/*
 * Creates real users through the user resource and asks the program's outbound header interceptor
 * for the authentication headers it would add for each user. It replays those headers on MockMvc
 * requests against job and connector endpoints. signingHeaders puts the user into the security
 * context only while the interceptor runs, then clears it, so the request under test brings no
 * authentication of its own. Role enforcement is observed only through the status codes that come
 * back.
 */
package com.selnenia.pfxm.springboot.helpers.filters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.asm.asmcore.admin.rest.UserResource;
import com.selnenia.asm.asmcore.asmmanager.app.AsmManagerApp;
import com.selnenia.asm.asmcore.user.model.User;
import com.selnenia.asm.rest.common.model.AccessKeyPair;
import com.selnenia.asm.usermanager.LocalUserManager;
import com.selnenia.pfxm.springboot.helpers.authentication.AuthenticateResponse;
import com.selnenia.pfxm.springboot.helpers.authentication.PFXMUserDetails;
import com.selnenia.pfxm.springboot.helpers.interceptors.RestTemplateHeaderModifierInterceptor;

import java.net.URI;
import java.util.Collections;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Requests signed, as the program's own REST client signs them, with a user's API key pair pass
 * with that user's roles; a wrong or missing signature is refused.
 */
@SpringBootTest(classes = AsmManagerApp.class)
@AutoConfigureMockMvc
class SignedRequestTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private UserResource userResource;

    @Autowired
    private LocalUserManager localUserManager;

    @Autowired
    private RestTemplateHeaderModifierInterceptor signer;

    @AfterEach
    void clearContext() {
        // Clears the context again in case a test fails between setting and clearing it in
        // signingHeaders, so the next test starts without a leftover principal.
        SecurityContextHolder.clearContext();
    }

    @Test
    void signedRequestsPassWithTheUsersRoles() throws Exception {
        User admin = addUser("Administrator");
        User readOnly = addUser("ReadOnly");
        // Checks that the key pair made for the new admin resolves back to the same user by API
        // key, the link a signed request depends on.
        AccessKeyPair adminKeys = localUserManager.getKeyPairByUserId(admin.getUserSeqId());
        assertEquals(admin.getUserName(), localUserManager.getUserByApiKey(adminKeys.getApiKey()).getUserName());

        mockMvc.perform(signed(admin, HttpMethod.GET, "/job/group")).andExpect(status().isOk());
        // Deleting a group named "none" answers 204 for the admin even though no such group was
        // created.
        mockMvc.perform(signed(admin, HttpMethod.DELETE, "/job/group/none")).andExpect(status().isNoContent());
        mockMvc.perform(signed(readOnly, HttpMethod.GET, "/job/group")).andExpect(status().isOk());
        // The read-only user may list but not delete. This shows that the signature identified
        // this user and that their role was applied, not merely that some valid signature was
        // accepted.
        mockMvc.perform(signed(readOnly, HttpMethod.DELETE, "/job/group/none")).andExpect(status().isForbidden());
        // The POST is built by hand because signed() only makes GET or DELETE requests. The method
        // and path given to the signer match the request actually sent.
        mockMvc.perform(post("/srsconnector/updatesnmpalerts").headers(signingHeaders(readOnly, HttpMethod.POST, "/srsconnector/updatesnmpalerts"))
                .contentType(MediaType.APPLICATION_JSON).content("{\"alertIds\":[],\"srsSent\":true}")).andExpect(status().isForbidden());
    }

    @Test
    void wrongOrMissingSignatureIsRefused() throws Exception {
        User admin = addUser("Administrator");
        HttpHeaders headers = signingHeaders(admin, HttpMethod.GET, "/job/group");
        // The header is found by its suffix. get() fails the test if the interceptor produced no
        // such header.
        String signatureHeader = headers.keySet().stream().filter(h -> h.endsWith("-auth-signature")).findFirst().get();
        // Swaps the first four characters and keeps the length, so the request still carries a
        // signature of the right shape but with a wrong value.
        headers.set(signatureHeader, "AAAA" + headers.getFirst(signatureHeader).substring(4));

        mockMvc.perform(get("/job/group").headers(headers)).andExpect(status().isUnauthorized());
        // With no signing headers at all, the request is also refused with 401 instead of passing
        // anonymously.
        mockMvc.perform(get("/job/group")).andExpect(status().isUnauthorized());
    }

    private User addUser(String role) {
        User user = new User();
        // An eight-character random suffix keeps user names distinct across tests that share one
        // context and database.
        user.setUserName("user-" + UUID.randomUUID().toString().substring(0, 8));
        user.setPassword("Pass-" + UUID.randomUUID());
        user.setRole(role);
        user.setEnabled(true);
        // The returned user is used for its sequence id in the key lookups and signing tokens.
        return userResource.addUser(user);
    }

    /** The headers the program's REST client adds to a request made as the user. */
    private HttpHeaders signingHeaders(User user, HttpMethod method, String path) {
        // The token holds only the user's id and name, and the principal built from it has no
        // authorities.
        AuthenticateResponse token = new AuthenticateResponse();
        token.setUserId(user.getUserSeqId());
        token.setUserName(user.getUserName());
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(
                new PFXMUserDetails(user.getUserName(), user.getUserName(), Collections.emptyList(), token), null));
        HttpHeaders headers = new HttpHeaders();
        // The host exists only to form an absolute URI. Callers pass the same path to the request
        // builder, so the headers are made for the request that is sent.
        signer.addAuthenticationHeaders(URI.create("http://localhost" + path), headers, method);
        SecurityContextHolder.clearContext();
        return headers;
    }

    private MockHttpServletRequestBuilder signed(User user, HttpMethod method, String path) {
        // Any method other than GET becomes DELETE, so this helper serves only those two methods.
        MockHttpServletRequestBuilder request = method == HttpMethod.GET ? get(path) : delete(path);
        return request.headers(signingHeaders(user, method, path));
    }
}
