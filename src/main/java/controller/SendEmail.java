package controller;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.MimeMessage;

/**
 * Sends plain text mail through JavaMail.
 */
public class SendEmail {

    /**
     * The session comes from the system properties (mail.smtp.host, mail.smtp.port); the mail goes
     * from the address in mail.from to the one in mail.to.
     */
    public static void sendEmail(String subject, String content) throws MessagingException {
        MimeMessage message = new MimeMessage(Session.getInstance(System.getProperties()));
        message.setFrom();
        message.setRecipients(Message.RecipientType.TO, System.getProperty("mail.to"));
        message.setSubject(subject);
        message.setText(content);
        Transport.send(message);
    }
}
