package com.selnenia.pg.orion.databasemanager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Schema definitions read from one SQL script on the classpath. For the folder
 * {@code schema/discoverymgr} the script is {@code schema/discoverymgr/discoverymgr_schema.sql}
 * (the folder, then its last name with {@code _schema.sql}).
 * <p>
 * The script holds the statements that create the whole schema, each ended by {@code ;};
 * {@code --} starts a comment that runs to the end of the line (outside quoted text). A line
 * {@code -- version: X} gives the build version X; without it the build version is 1.0.0.
 * A new database (empty stored version) gets all the statements; a database at the build version
 * gets none. A database at another version cannot be brought up to date from the one script, so
 * that fails.
 * </p>
 */
public class ResourcePathDBDefs implements IDatabaseDefs {

    private static final Logger _logger = Logger.getLogger(ResourcePathDBDefs.class);

    static final String SCHEMA_SUFFIX = "_schema.sql";
    static final String VERSION_MARKER = "-- version:";
    static final String DEFAULT_VERSION = "1.0.0";

    private final String _scriptPath;
    private final String _buildVersion;
    private final List<String> _statements;

    /**
     * Reads the schema script of a classpath folder.
     *
     * @param classLoader the class loader that finds the script
     * @param resourcePath the classpath folder of the script, such as "schema/discoverymgr"
     * @throws IOException when the script is missing or cannot be read
     */
    public ResourcePathDBDefs(ClassLoader classLoader, String resourcePath) throws IOException {
        String folder = resourcePath.endsWith("/") ? resourcePath.substring(0, resourcePath.length() - 1) : resourcePath;
        String name = folder.substring(folder.lastIndexOf('/') + 1);
        _scriptPath = folder + "/" + name + SCHEMA_SUFFIX;

        String script;
        try (InputStream in = classLoader.getResourceAsStream(_scriptPath)) {
            if (in == null) {
                throw new FileNotFoundException("Schema script not found on the classpath: " + _scriptPath);
            }
            script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        _buildVersion = readVersion(script);
        _statements = splitStatements(script);
        _logger.info(String.format("Schema script %s: version %s, %d statements", _scriptPath, _buildVersion,
                _statements.size()));
    }

    @Override
    public String getDBBuildVersion() {
        return _buildVersion;
    }

    @Override
    public List<String> getUpdateSchemaScript(String currentDBVersion) {
        if (currentDBVersion == null || currentDBVersion.isEmpty()) {
            return new ArrayList<String>(_statements);
        }
        if (currentDBVersion.equals(_buildVersion)) {
            return null;
        }
        String msg = String.format("The database is at version %s, but %s is at version %s and creates a new database only",
                currentDBVersion, _scriptPath, _buildVersion);
        _logger.fatal(msg);
        throw new IllegalStateException(msg);
    }

    /** @return the version of the first "-- version: X" line, or the default version */
    private static String readVersion(String script) {
        for (String line : script.split("\\r?\\n")) {
            String trimmed = line.trim();
            if (trimmed.regionMatches(true, 0, VERSION_MARKER, 0, VERSION_MARKER.length())) {
                String version = trimmed.substring(VERSION_MARKER.length()).trim();
                if (!version.isEmpty()) {
                    return version;
                }
            }
        }
        return DEFAULT_VERSION;
    }

    /**
     * Splits the script into its statements: comments are dropped, and a ';' outside quoted text
     * ends a statement. Blank statements are skipped.
     */
    private static List<String> splitStatements(String script) {
        List<String> statements = new ArrayList<String>();
        StringBuilder current = new StringBuilder();
        boolean inQuote = false;
        int i = 0;
        while (i < script.length()) {
            char c = script.charAt(i);
            if (!inQuote && c == '-' && i + 1 < script.length() && script.charAt(i + 1) == '-') {
                // comment: skip to the end of the line
                while (i < script.length() && script.charAt(i) != '\n') {
                    i++;
                }
                continue;
            }
            if (c == '\'') {
                inQuote = !inQuote;
            }
            if (!inQuote && c == ';') {
                addStatement(statements, current);
            } else {
                current.append(c);
            }
            i++;
        }
        addStatement(statements, current);
        return statements;
    }

    private static void addStatement(List<String> statements, StringBuilder current) {
        String statement = current.toString().trim();
        if (!statement.isEmpty()) {
            statements.add(statement);
        }
        current.setLength(0);
    }
}
