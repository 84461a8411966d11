/*
 * STAND-IN. The company's middleware web services, and the servers behind them (the ERP, the
 * configuration queue server, the equipment command server and Salesforce), cannot be reached from
 * here. This class stands in for all of them: it answers each service call from an answer file of
 * stubs/src/main/resources/middleware, and the Salesforce values from salesforce.properties there.
 * It keeps the parameters of the last call of each service, so the tests can see what was sent.
 */
package br.com.prinevex.middleware.service;

import br.com.prinevex.portal.common.LoggerUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.transform.stream.StreamSource;

/**
 * Localizador dos servicos do middleware.
 */
public class MiddlewareServicesLocator {

	private static final String PASTA = "/middleware/";

	private static final Map<String, Object[]> PARAMETROS = new ConcurrentHashMap<String, Object[]>();

	/**
	 * Executa o servico: a resposta vem do arquivo servico_primeiroParametro.xml, quando existe, ou
	 * do arquivo servico.xml, lida pelo JAXB no tipo de retorno do servico.
	 */
	public <T> T executar(String servico, Class<T> tipoRetorno, Object... parametros) {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN - servico [" + servico + "]");
			PARAMETROS.put(servico, parametros);
			URL resposta = null;
			if (parametros.length > 0 && parametros[0] != null) {
				resposta = getClass().getResource(PASTA + servico + "_" + parametros[0] + ".xml");
			}
			if (resposta == null) {
				resposta = getClass().getResource(PASTA + servico + ".xml");
			}
			if (resposta == null) {
				throw new IllegalStateException("Servico sem resposta: " + servico);
			}
			InputStream entrada = resposta.openStream();
			try {
				return JAXBContext.newInstance(tipoRetorno).createUnmarshaller()
						.unmarshal(new StreamSource(entrada), tipoRetorno).getValue();
			} finally {
				entrada.close();
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException("Erro ao executar o servico " + servico, e);
		} finally {
			LoggerUtil.logWarn(getClass(), "END - servico [" + servico + "]");
		}
	}

	/**
	 * Os parametros da ultima chamada do servico, ou null se ele nao foi chamado.
	 */
	public static Object[] getParametros(String servico) {
		return PARAMETROS.get(servico);
	}

	public String getIDSalesforce() throws IOException {
		return salesforce().getProperty("id");
	}

	public String getURLSalesforce() throws IOException {
		return salesforce().getProperty("url");
	}

	private Properties salesforce() throws IOException {
		Properties propriedades = new Properties();
		InputStream entrada = getClass().getResourceAsStream(PASTA + "salesforce.properties");
		try {
			propriedades.load(entrada);
		} finally {
			entrada.close();
		}
		return propriedades;
	}
}
