/*
 * Requests the direcionamento report and maps its result. The client code, user id, two yyyy-MM-dd
 * date strings, plate, equipment number and gerenciadora id go to RelatorioDirecionamentoDAO. On
 * status 0, RelatorioDirecionamentoDAOHelper turns the body into the report array. Missing dates
 * default to a window ending today, empty equipment or gerenciadora filters are sent as null, and
 * any exception becomes code 99.
 */
package br.com.prinevex.middleware.delegate;

import br.com.prinevex.middleware.integration.dao.RelatorioDirecionamentoDAO;
import br.com.prinevex.middleware.integration.dao.helper.RelatorioDirecionamentoDAOHelper;
import br.com.prinevex.middleware.integration.dao.impl.RelatorioDirecionamentoDAOImpl;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.RelatorioDirecionamentoResponse;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RelatorioDirecionamentoDelegate {

	public RelatorioDirecionamentoResponse relatorioDirecionamentoResponse(UsuarioRequest usuario, Date dataInicio, Date dataFinal, String numeroPlaca, String numeroEquipamento, String gerenciadoraId) {

		RelatorioDirecionamentoResponse response = new RelatorioDirecionamentoResponse();

		try {

			BigInteger codigoRepresentante = null;
			BigInteger numeroEquipamentoF = null;
			BigInteger gerenciadoraIdF = null;
			String DtInicial = "";
			String DtFinal = "";
			
			// A new formatter per call means no formatter state is shared between calls. The
			// pattern keeps only the day, in the JVM default time zone, so the time of day is
			// dropped from both bounds.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

			if (usuario.getCodigoCliente() != null) {
				codigoRepresentante = new BigInteger(usuario.getCodigoCliente().toString());

			}
			if (dataInicio != null) {
				DtInicial = sdf.format(dataInicio);
			}else {
				// padrão: 90 dias antes da data atual
				dataInicio = new Date();
				// 7776000000 ms is 90 × 86,400,000 ms. The l suffix makes it a long literal, since
				// the value is beyond int range.
				dataInicio = new Date(dataInicio.getTime() - 7776000000l);
				DtInicial = sdf.format(dataInicio);
			}
			if (dataFinal != null) {
				DtFinal = sdf.format(dataFinal);
			}else {
				// A null end date means now, so a call with both dates null covers the 90 days up
				// to today.
				dataFinal = new Date();
				DtFinal = sdf.format(dataFinal);
			}
			// An empty string is treated like null. A non-numeric value throws
			// NumberFormatException and the response becomes code 99. numeroPlaca is passed
			// through unchanged, even when empty.
			if(numeroEquipamento != null && !numeroEquipamento.isEmpty()) {
				numeroEquipamentoF = new BigInteger(numeroEquipamento);
			}
			if(gerenciadoraId != null && !gerenciadoraId.isEmpty()) {
				gerenciadoraIdF = new BigInteger(gerenciadoraId);
			}
			
			RelatorioDirecionamentoDAO relatorioDirecionamentoDAO = new RelatorioDirecionamentoDAOImpl();
			// The user id is passed exactly as UsuarioRequest returns it, without the BigInteger
			// conversion applied to the client code.
			RetornoXML retorno = relatorioDirecionamentoDAO.relatorioDirecionamento(codigoRepresentante, usuario.getIdUsuario(), DtInicial, DtFinal, numeroPlaca, numeroEquipamentoF, gerenciadoraIdF);
			Long errorCode = new Long(retorno.getHeader().getStatus().getCodigo());
			String errorDesc = retorno.getHeader().getStatus().getDescricao();
			response.setErrorCode(errorCode);
			response.setErrorDescription(errorDesc);

			if (errorCode == 0L) {
				RelatorioDirecionamentoDAOHelper relatorioDirecionamentoDAOHelper = new RelatorioDirecionamentoDAOHelper();
				response.setRelatorioDirecionamento(relatorioDirecionamentoDAOHelper.createArrayRelatorioDirecionamento(retorno.getBody()));
			}
		} catch (Exception e) {
			response.setErrorCode(new Long("99"));
			response.setErrorDescription("Erro [" + e.getMessage() + "]");
			LoggerUtil.logError(getClass(), e);
		} finally {
			LoggerUtil.logWarn(getClass(), "Response [" + response + "]");
		}

		return response;
	}
}
