package com.calnolor.utilities;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

/**
 * Converts entities to and from JSON with one shared Jackson mapper, which ignores unknown
 * properties and writes beans without properties as empty objects.
 */
public class JSONObjectMapper {

    private static final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    public static String convertEntityToJSON(Object entity) throws FatalMappingException {
        try {
            return mapper.writeValueAsString(entity);
        } catch (JsonProcessingException e) {
            throw new FatalMappingException(e);
        }
    }

    /**
     * Text that does not parse as JSON gives InvalidJSONStringException; JSON that does not fit
     * the type gives FatalMappingException.
     */
    public static <T> T mapJSONStringToEntity(String json, Class<T> type)
            throws FatalMappingException, InvalidJSONStringException {
        try {
            return mapper.readValue(json, type);
        } catch (JsonParseException e) {
            throw new InvalidJSONStringException(e);
        } catch (JsonProcessingException e) {
            throw new FatalMappingException(e);
        }
    }
}
