/*
 * Exercises the user-log REST endpoints through MockMvc in the full application context, writing
 * log lines directly through LocalizableMessageService and LocalizableMessageDAO rather than over
 * HTTP. A random token in every message text lets the filter on marshalledLocalizableMessage pick
 * out only this run's lines from a shared database. The main test depends on its order: two
 * current lines are listed and exported, then two lines dated 2001 are added and purged one
 * severity at a time, each purge checked by the count it returns. The second test checks that an
 * unknown severity, an unparsable date and a disallowed sort field are answered with 400.
 */
package com.selnenia.asm.asmcore.asmmanager.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.asyncDispatch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.localizablelogger.DAO.LocalizableMessageDAO;
import com.selnenia.asm.localizablelogger.LocalizableMessageService;
import com.selnenia.asm.localizablelogger.LogMessage;
import com.selnenia.asm.localizablelogger.entity.LogLocalizableMessageEntity;

import java.time.Instant;
import java.util.Date;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;

/**
 * The user log (userlogmessage/...) over the message log's database: lines written as the jobs
 * write them, listed with filter, sort and paging, exported as CSV, and purged by severity and age
 * (on lines dated 2001 only, so the lines of others stay).
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class UserLogManagerControllerTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void logLinesAreListedExportedAndPurged() throws Exception {
        // The UUID keeps every filter and count to lines this run wrote, even when the database
        // holds lines from earlier runs or other tests.
        String token = "userlog-" + UUID.randomUUID();
        LocalizableMessageService logService = LocalizableMessageService.getInstance();
        // Both lines are written with the current time, so neither is old enough for the purges
        // with a 2001-06-01 cutoff later on.
        logService.logMsg(AsmManagerMessages.notFound(token + "-a").getDisplayMessage(), LogMessage.LogSeverity.WARNING);
        logService.logMsg(AsmManagerMessages.notFound(token + "-b").getDisplayMessage(), LogMessage.LogSeverity.ERROR);

        // Each filter is operator,field,value, here matching the token in the stored message text;
        // sorted by severity, the ERROR line comes before the WARNING line.
        mockMvc.perform(get("/userlogmessage").param("filter", "co,marshalledLocalizableMessage," + token)
                .param("sort", "severity")).andExpect(status().isOk())
                .andExpect(jsonPath("$.length()").value(2))
                .andExpect(jsonPath("$[0].severity").value("ERROR"))
                .andExpect(jsonPath("$[0].localizedMessage").value("The requested item was not found: " + token + "-b"))
                .andExpect(jsonPath("$[1].severity").value("WARNING"));
        // Two filter parameters must both hold: of the two token lines only the WARNING one is
        // left, and the lowercase "warning" still matches it.
        mockMvc.perform(get("/userlogmessage").param("filter", "co,marshalledLocalizableMessage," + token)
                .param("filter", "eq,severity,warning")).andExpect(jsonPath("$.length()").value(1));
        // Of the two matching lines, offset 1 skips the first, and the limit of 5 leaves one.
        mockMvc.perform(get("/userlogmessage").param("filter", "co,marshalledLocalizableMessage," + token)
                .param("offset", "1").param("limit", "5")).andExpect(jsonPath("$.length()").value(1));

        // The CSV export is handled asynchronously, so this perform only starts it and
        // asyncDispatch completes it so the body can be read.
        MvcResult export = mockMvc.perform(get("/userlogmessage/export/csv")).andReturn();
        String csv = mockMvc.perform(asyncDispatch(export)).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString();
        assertTrue(csv.startsWith("\"Severity\",\"Category\",\"Description\",\"Date and Time\",\"User\"\n"));
        // The line written without a category shows as MISCELLANEOUS, with each field quoted as in
        // the header.
        assertTrue(csv.contains("\"WARNING\",\"MISCELLANEOUS\",\"The requested item was not found: " + token + "-a\""));

        // Noon UTC on 2001-01-01 lies before both purge cutoffs used below, so both old lines are
        // old enough to purge.
        Date old = Date.from(Instant.parse("2001-01-01T12:00:00Z"));
        oldLine(token + "-old-critical", LogMessage.LogSeverity.CRITICAL, old);
        oldLine(token + "-old-info", LogMessage.LogSeverity.INFO, old);
        // Purging CRITICAL lines older than 2001-06-01 removes only the old critical line and
        // returns the count 1; the current lines are newer, and the old INFO line has another
        // severity.
        mockMvc.perform(post("/userlogmessage/delete/CRITICAL").contentType(MediaType.TEXT_PLAIN).content("2001-06-01"))
                .andExpect(status().isOk()).andExpect(content().string("1"));
        mockMvc.perform(get("/userlogmessage").param("filter", "co,marshalledLocalizableMessage," + token + "-old"))
                .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].severity").value("INFO"));
        // The severity in the path is accepted in lowercase, and the cutoff may also be a full ISO
        // instant; again one line is removed.
        mockMvc.perform(post("/userlogmessage/delete/info").contentType(MediaType.TEXT_PLAIN)
                .content("2001-06-01T00:00:00Z")).andExpect(content().string("1"));
        // After both purges only the two current lines from the start remain under the token.
        mockMvc.perform(get("/userlogmessage").param("filter", "co,marshalledLocalizableMessage," + token))
                .andExpect(jsonPath("$.length()").value(2));
    }

    @Test
    void anUnknownSeverityOrDateIsRefused() {
        // SEVERE in the path, the text "last week" as a date, and sorting by logId are each
        // answered with 400.
        assertEquals(400, errorStatus(mockMvc, post("/userlogmessage/delete/SEVERE")
                .contentType(MediaType.TEXT_PLAIN).content("2001-06-01")));
        assertEquals(400, errorStatus(mockMvc, post("/userlogmessage/delete/INFO")
                .contentType(MediaType.TEXT_PLAIN).content("last week")));
        assertEquals(400, errorStatus(mockMvc, get("/userlogmessage").param("sort", "logId")));
    }

    /** Writes a log line of the given time, as logMsg would have written it then. */
    private static void oldLine(String text, LogMessage.LogSeverity severity, Date timeStamp) {
        // The entity is built by hand so that it can carry an old timestamp, which makes the purge
        // by age testable.
        LogLocalizableMessageEntity line = new LogLocalizableMessageEntity();
        // The message text is saved first, and the id that call returns links the log line to it.
        line.setMsgId(LocalizableMessageService.getInstance().saveLocalizableMsg(AsmManagerMessages.notFound(text).getDisplayMessage()));
        line.setBundleName("AsmManager");
        line.setCategory(LogMessage.LogCategory.MISCELLANEOUS);
        line.setSeverity(severity);
        line.setAgentId("ASM");
        line.setUserName("system");
        line.setTimeStamp(timeStamp);
        LocalizableMessageDAO.getInstance().saveLogEntity(line);
    }
}
