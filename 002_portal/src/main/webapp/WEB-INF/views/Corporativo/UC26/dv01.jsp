<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<h2>Cadastrar solicitação de instalação</h2>
<jsp:include page="/CadastrarSolicitacaoInstalacaoServletHelper"><jsp:param name="acao" value="1"/></jsp:include>
<jsp:include page="/CadastrarSolicitacaoInstalacaoServletHelper"><jsp:param name="acao" value="3"/></jsp:include>
<p>${mensagem}</p>
<%-- Sem numero de solicitacao o helper cadastra uma nova (tipo 1); com ele, altera a existente (tipo 2). --%>
<form method="post" action="${pageContext.request.contextPath}/CadastrarSolicitacaoInstalacaoServletHelper"
		onsubmit="this.numeroSolicitacao.disabled = !this.numeroSolicitacao.value">
	<input type="hidden" name="acao" value="2"/>
	<p>Solicitação (só para alterar) <input type="text" name="numeroSolicitacao"/>
		Seguradora <select name="seguradora"><c:forEach items="${listaSeguradora}" var="s"><option value="${s.identifier}">${s.value}</option></c:forEach></select></p>
	<h3>Solicitante</h3>
	<p>Nome <input type="text" name="nomeSolicitante"/> Telefone <input type="text" name="foneSolicitante"/> E-mail <input type="text" name="emailSolicitante"/></p>
	<h3>Segurado</h3>
	<p>Nome <input type="text" name="nomeSegurado"/> Responsável <input type="text" name="responsavelSegurado"/>
		Tipo <select name="tipoSegurado"><option value="F">Física</option><option value="J">Jurídica</option></select>
		CPF <input type="text" name="cpf"/> CNPJ <input type="text" name="cnpj"/> IE <input type="text" name="ie"/>
		Simples (1 sim) <input type="text" name="simples"/> Nascimento <input type="text" name="nascSegurado"/>
		Estado civil <select name="estadoCivil"><c:forEach items="${listaEstadoCivil}" var="e"><option value="${e.identifier}">${e.value}</option></c:forEach></select></p>
	<p>Rua <input type="text" name="ruaSegurado"/> Nº <input type="text" name="numSegurado"/> Complemento <input type="text" name="complemSegurado"/>
		Bairro <input type="text" name="bairroSegurado"/> Cidade <input type="text" name="cidadeSegurado"/> UF <input type="text" name="estadoSegurado"/>
		CEP <input type="text" name="cepSegurado"/></p>
	<p>Telefones: residencial <input type="text" name="foneResidencial"/> comercial <input type="text" name="foneComercial"/> celular <input type="text" name="foneCelular"/></p>
	<h3>Apólice</h3>
	<p>Proposta <input type="text" name="proposta"/> Apólice <input type="text" name="apolice"/> Item <input type="text" name="numeroItem"/>
		Sucursal <input type="text" name="numeroSurcusal"/> Cia <input type="text" name="codigoCia"/>
		Vigência de <input type="text" name="inicioVigencia"/> até <input type="text" name="fimVigencia"/></p>
	<h3>Instalação</h3>
	<p>Local do equipamento <input type="text" name="localInstalacao"/> Data <input type="text" name="dataInstalacao"/>
		Contato <input type="text" name="nomeInstalacao"/> Telefone <input type="text" name="foneInstalacao"/>
		Responsável <input type="text" name="responsavelInstalacao"/> Telefone do responsável <input type="text" name="foneResponsavel"/></p>
	<p>Rua <input type="text" name="ruaInstalacao"/> Nº <input type="text" name="numInstalacao"/> Complemento <input type="text" name="complemInstalacao"/>
		Bairro <input type="text" name="bairroInstalacao"/> Cidade <input type="text" name="cidadeInstalacao"/> UF <input type="text" name="estadoInstalacao"/>
		CEP <input type="text" name="cepInstalacao"/></p>
	<h3>Veículo</h3>
	<p>Placa <input type="text" name="numeroPlacaI"/> Chassi <input type="text" name="numeroChassiI"/> Ano <input type="text" name="anoFabricacaoI"/>
		Marca (código) <input type="text" name="codigoMarcaI"/> Modelo (código) <input type="text" name="codigoModeloI"/>
		Cor <input type="text" name="corI"/> Renavam <input type="text" name="renavamI"/></p>
	<p>Observações <textarea name="observacoes"></textarea></p>
	<p><button type="submit">Enviar solicitação</button></p>
</form>
<h3>Excluir veículo de uma solicitação</h3>
<form method="post" action="${pageContext.request.contextPath}/CadastrarSolicitacaoInstalacaoServletHelper">
	<input type="hidden" name="acao" value="4"/>
	Solicitação <input type="text" name="codigoSolicitacao"/> Veículo <input type="text" name="codigoVeiculo"/>
	<button type="submit">Excluir veículo</button>
</form>
