/*
 * Builds a multi-line text record of an Axis SOAP Call, holding its operation name, its SOAPAction
 * URI and one line per declared parameter, and writes it through LoggerUtil at warn level under
 * the given class.
 */
package br.com.prinevex.portal.integration.common;

import br.com.prinevex.portal.common.LoggerUtil;

import java.util.List;

import org.apache.axis.client.Call;
import org.apache.axis.description.ParameterDesc;

public class ServiceUtils {

    public static void logService(Class clazz, Call call, Object[] parameters) {

        StringBuffer log = new StringBuffer();

        log.append("\n Servico Executado ").append("[").append(call.getOperationName()).append("]");
        log.append("\n SOAPActionURI ").append("[").append(call.getSOAPActionURI()).append("]");
        List outParams = call.getOperation().getParameters();
        log.append("\n PARAMETROS: ");
        ParameterDesc pd = null;
        // Names and values are paired by index, so parameters must follow the operation's declared
        // order and hold at least as many entries as the operation declares.
        for(int i = 0; i < outParams.size(); i++) {
            pd = (ParameterDesc) outParams.get(i);
            log.append("\n\t [").append(i).append("]").append(" [").append(pd.getName()).append("] = [").append(parameters[i]).append("]");
        }

        LoggerUtil.logWarn(clazz, log.toString());

    }

}
